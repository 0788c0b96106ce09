package inc.yukawa.tracker.base.core.filter;

/** Project filter: a null name matches every project. */
public class ProjectFilter {
    public String name;
}
