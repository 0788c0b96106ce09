/*
 * Mutable project record, read and written through public id and name.
 */
package inc.yukawa.tracker.base.core.domain;

/** Project record. */
public class Project {
    public String id;
    public String name;
}
