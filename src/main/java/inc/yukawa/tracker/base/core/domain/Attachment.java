/*
 * Mutable attachment record, read and written through public id and name.
 */
package inc.yukawa.tracker.base.core.domain;

/** Attachment record. */
public class Attachment {
    public String id;
    public String name;
}
