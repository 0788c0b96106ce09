/*
 * Mutable project-sheet record with public id and name, no accessors.
 */
package inc.yukawa.tracker.base.core.domain;

/** ProjectSheet record. */
public class ProjectSheet {
    public String id;
    public String name;
}
