/*
 * Exercises the task, project and attachment REST clients against an in-process TrackerServer,
 * started once on the port that TrackerServer.start returns. Each test builds its client from a
 * WebClient rooted at the server base plus a resource path. It blocks on every Mono, so each step
 * finishes before the next begins. Two helpers wrap text as an in-memory FilePart and read a
 * downloaded resource back as a UTF-8 string.
 */
package inc.yukawa.tracker.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import inc.yukawa.tracker.base.core.domain.*;
import inc.yukawa.tracker.base.core.filter.ProjectFilter;
import inc.yukawa.tracker.stub.TrackerServer;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.Resource;
import org.springframework.core.io.buffer.*;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.util.StreamUtils;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException.NotFound;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/** The clients' jobs against the stand-in server. */
public class ClientRestTest {

    /**
     * Set once before any test runs; all tests share this one server and whatever it has stored.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        base = "http://localhost:" + TrackerServer.start();
    }

    @Test
    public void taskIsStoredGivenGoalsReadAndDeleted() {
        TaskClientRest tasks = new TaskClientRest(WebClient.create(base + "/task"));
        Task task = new Task();
        task.name = "plan";
        // The chained assignment writes the id returned by put back into task, so the later
        // updateGoals call names the stored record.
        String id = task.id = tasks.put(task).block().id;
        task.goals = Arrays.asList("ship", "test");
        tasks.updateGoals(task).block();
        Task read = tasks.get(id).block();
        assertEquals("plan", read.name);
        assertEquals(task.goals, read.goals);
        tasks.delete(id).block();
        // After the delete, a get on the same id must fail with HTTP 404, which WebClient raises
        // as NotFound when the Mono is blocked on.
        assertThrows(NotFound.class, () -> tasks.get(id).block());
    }

    @Test
    public void newProjectIsExportedByItsName() {
        ProjectClientRest projects = new ProjectClientRest(WebClient.create(base + "/project"));
        Project project = projects.newProject().block();
        project.name = "apollo";
        projects.put(project).block();
        // A second, unnamed project: the export filtered by the name apollo must contain the first
        // id and not this one.
        String other = projects.newProject().block().id;
        ProjectFilter filter = new ProjectFilter();
        filter.name = "apollo";
        // The export bytes are decoded as UTF-8 and checked only by substring, so the test relies
        // only on ids appearing somewhere in the text.
        String export = new String(projects.excelExport(filter).block(), UTF_8);
        assertTrue(export.contains(project.id));
        assertFalse(export.contains(other));
    }

    @Test
    public void attachmentVersionsAndPreviewAreDownloaded() throws Exception {
        AttachmentClientRest attachments = new AttachmentClientRest(WebClient.create(base + "/attachment"));
        Attachment attachment = new Attachment();
        // The first upload becomes version 1 with two lines of text; its returned id is stored in
        // attachment, so the second upload adds a version to the same record.
        String id = attachment.id = attachments.upload(attachment, file("a.txt", "first\nline")).block().id;
        assertEquals("b.txt", attachments.upload(attachment, file("b.txt", "second")).block().name);
        // A null version gives the latest upload, here the second, while version 1 still returns
        // the first upload whole.
        assertEquals("second", text(attachments.download(id, null)));
        assertEquals("first\nline", text(attachments.download(id, 1)));
        // The preview of version 1 keeps only the text before the first line break, so
        // "first\nline" becomes "first".
        assertEquals("first", text(attachments.downloadPreview(id, 1)));
        // Only two versions were uploaded, so asking for version 3 must give a 404.
        assertThrows(NotFound.class, () -> attachments.download(id, 3).block());
    }

    /**
     * Builds a FilePart held in memory: its content is a single buffer of the UTF-8 text, and
     * transferTo completes without writing anything.
     */
    private static Mono<FilePart> file(String name, String text) {
        return Mono.just(new FilePart() {
            public String filename() { return name; }
            public Mono<Void> transferTo(Path dest) { return Mono.empty(); }
            public String name() { return "file"; }
            public HttpHeaders headers() { return new HttpHeaders(); }
            public Flux<DataBuffer> content() { return Flux.just(DefaultDataBufferFactory.sharedInstance.wrap(text.getBytes(UTF_8))); }
        });
    }

    /**
     * Blocks on the download and reads the whole response body stream as a UTF-8 string; a
     * response without a body would throw here.
     */
    private static String text(Mono<ResponseEntity<Resource>> download) throws Exception {
        return StreamUtils.copyToString(download.block().getBody().getInputStream(), UTF_8);
    }
}
