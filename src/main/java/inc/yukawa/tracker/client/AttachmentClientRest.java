/*
 * Reactive HTTP client for attachments that uploads a file together with its metadata as multipart
 * form data, and downloads a stored file or its preview as a raw resource. Each method builds its
 * request on the delegator WebClient that the constructor hands to the RepoRestClient base. Each
 * returns a Mono, so no request is sent until it is subscribed. The two download methods differ
 * only in their path.
 */
package inc.yukawa.tracker.client;

import inc.yukawa.chain.base.client.RepoRestClient;
import inc.yukawa.tracker.base.core.aspect.AttachmentAspect;
import inc.yukawa.tracker.base.core.domain.Attachment;
import inc.yukawa.tracker.base.core.filter.AttachmentFilter;

import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.MultipartBodyBuilder;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.util.UriBuilder;

import reactor.core.publisher.Mono;

public class AttachmentClientRest extends RepoRestClient<String, Attachment, AttachmentFilter>
        implements AttachmentAspect {

    public AttachmentClientRest(WebClient client) {
        super(client);
    }

    @Override
    public Mono<Attachment> upload(Attachment attachment, Mono<FilePart> filePart) {
        return delegator.post()
                .uri("/upload")
                .contentType(MediaType.MULTIPART_FORM_DATA)
                .body(filePart.map(p -> {
                    MultipartBodyBuilder builder = new MultipartBodyBuilder();
                    // The metadata travels as a JSON part named attachment and the file as a part
                    // named file under its own filename, so the endpoint sees both in one request.
                    builder.part("attachment", attachment, MediaType.APPLICATION_JSON);
                    builder.part("file", p).filename(p.filename());
                    return builder.build();
                }), MultiValueMap.class)
                .retrieve()
                .bodyToMono(Attachment.class);
    }

    @Override
    public Mono<ResponseEntity<Resource>> download(String attachmentId, Integer version) {
        return delegator.get()
                .uri(b -> {
                    // The id fills the {attachmentId} variable and the builder encodes it; version
                    // is added only when given, so id a1 with version 3 gives
                    // /download/a1?version=3, and a null version gives /download/a1.
                    UriBuilder path = b.path("/download/{attachmentId}");
                    if (version != null)
                        path = path.queryParam("version", version);
                    return path.build(attachmentId);
                })
                .header(HttpHeaders.ACCEPT, MediaType.ALL_VALUE)
                .retrieve()
                .toEntity(Resource.class);
    }

    @Override
    public Mono<ResponseEntity<Resource>> downloadPreview(String attachmentId, Integer version) {
        return delegator.get()
                .uri(b -> {
                    // Follows the same URI rule as download, only under the preview path.
                    UriBuilder path = b.path("/downloadPreview/{attachmentId}");
                    if (version != null)
                        path = path.queryParam("version", version);
                    return path.build(attachmentId);
                })
                .header(HttpHeaders.ACCEPT, MediaType.ALL_VALUE)
                .retrieve()
                .toEntity(Resource.class);
    }
}
