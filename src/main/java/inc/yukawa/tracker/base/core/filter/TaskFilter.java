package inc.yukawa.tracker.base.core.filter;

/** Task filter. */
public class TaskFilter {
}
