package inc.yukawa.tracker.base.core.aspect;

/** ProjectSheet operations beyond CRUD: none. */
public interface ProjectSheetAspect {
}
