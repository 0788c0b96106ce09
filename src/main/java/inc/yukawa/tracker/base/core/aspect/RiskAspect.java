package inc.yukawa.tracker.base.core.aspect;

/** Risk operations beyond CRUD: none. */
public interface RiskAspect {
}
