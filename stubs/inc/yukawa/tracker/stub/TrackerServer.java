// Stand-in for the tracker REST server, which can't be had here: records held in memory as JSON maps.
package inc.yukawa.tracker.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Mono;

@SpringBootApplication
@RestController
public class TrackerServer {

    private final Map<String, Map<String, Map<String, Object>>> stores = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> files = new ConcurrentHashMap<>();

    public static int start() {
        return ((WebServerApplicationContext) SpringApplication.run(TrackerServer.class, "--server.port=0",
                "--spring.main.banner-mode=off", "--logging.level.root=warn")).getWebServer().getPort();
    }

    private Map<String, Map<String, Object>> store(String path) {
        return stores.computeIfAbsent(path, k -> new ConcurrentHashMap<>());
    }

    private static <V> V found(V value) {
        if (value == null)
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        return value;
    }

    @PutMapping("/{path}/")
    public Map<String, Object> put(@PathVariable String path, @RequestBody Map<String, Object> record) {
        record.putIfAbsent("id", UUID.randomUUID().toString());
        store(path).put((String) record.get("id"), record);
        return record;
    }

    @GetMapping("/{path}/{id}")
    public Map<String, Object> get(@PathVariable String path, @PathVariable String id) {
        return found(store(path).get(id));
    }

    @DeleteMapping("/{path}/{id}")
    public Map<String, Object> delete(@PathVariable String path, @PathVariable String id) {
        return found(store(path).remove(id));
    }

    @PostMapping("/task/goals")
    public Map<String, Object> goals(@RequestBody Map<String, Object> task) {
        Map<String, Object> stored = found(store("task").get(task.get("id")));
        stored.put("goals", task.get("goals"));
        return stored;
    }

    @PostMapping("/project/new")
    public Map<String, Object> newProject() {
        return put("project", new HashMap<>());
    }

    @PostMapping("/project/export")
    public byte[] export(@RequestBody Map<String, Object> filter) {
        Object name = filter.get("name");
        return store("project").values().stream().filter(p -> name == null || name.equals(p.get("name")))
                .map(Object::toString).collect(Collectors.joining("\n")).getBytes(UTF_8);
    }

    @PostMapping("/attachment/upload")
    public Mono<Map<String, Object>> upload(@RequestPart Map<String, Object> attachment, @RequestPart FilePart file) {
        attachment.put("name", file.filename());
        put("attachment", attachment);
        return DataBufferUtils.join(file.content()).map(b -> {
            byte[] bytes = new byte[b.readableByteCount()];
            b.read(bytes);
            DataBufferUtils.release(b);
            files.computeIfAbsent((String) attachment.get("id"), k -> new CopyOnWriteArrayList<>()).add(bytes);
            return attachment;
        });
    }

    @GetMapping("/attachment/download/{id}")
    public byte[] download(@PathVariable String id, Integer version) {
        List<byte[]> versions = found(files.get(id));
        int v = version == null ? versions.size() : version;
        return found(v > 0 && v <= versions.size() ? versions.get(v - 1) : null);
    }

    @GetMapping("/attachment/downloadPreview/{id}")
    public String downloadPreview(@PathVariable String id, Integer version) {
        return new String(download(id, version), UTF_8).split("\\R")[0];
    }
}
