/*
 * Declares reactive attachment file operations: an upload that combines a record with a multipart
 * file, and two downloads keyed by attachment id and version.
 */
package inc.yukawa.tracker.base.core.aspect;

import inc.yukawa.tracker.base.core.domain.Attachment;

import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.http.codec.multipart.FilePart;

import reactor.core.publisher.Mono;

/** Attachment file operations beyond CRUD. */
public interface AttachmentAspect {
    Mono<Attachment> upload(Attachment attachment, Mono<FilePart> filePart);
    Mono<ResponseEntity<Resource>> download(String attachmentId, Integer version);
    Mono<ResponseEntity<Resource>> downloadPreview(String attachmentId, Integer version);
}
