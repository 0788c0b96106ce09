/*
 * Mutable risk record, read and written through public id and name.
 */
package inc.yukawa.tracker.base.core.domain;

/** Risk record. */
public class Risk {
    public String id;
    public String name;
}
