package inc.yukawa.tracker.base.core.filter;

/** Risk filter. */
public class RiskFilter {
}
