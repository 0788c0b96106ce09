package inc.yukawa.tracker.base.core.filter;

/** ProjectSheet filter. */
public class ProjectSheetFilter {
}
