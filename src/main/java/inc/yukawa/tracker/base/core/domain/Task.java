package inc.yukawa.tracker.base.core.domain;

import java.util.List;

/** Task record with its goals. */
public class Task {
    public String id;
    public String name;
    public List<String> goals;
}
