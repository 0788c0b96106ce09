package inc.yukawa.tracker.base.core.filter;

/** Attachment filter. */
public class AttachmentFilter {
}
