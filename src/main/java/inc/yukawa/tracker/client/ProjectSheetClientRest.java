/*
 * REST client for project sheets that adds nothing of its own; every call goes through the
 * RepoRestClient base with String ids and ProjectSheetFilter queries over the given WebClient.
 */
package inc.yukawa.tracker.client;

import inc.yukawa.chain.base.client.RepoRestClient;
import inc.yukawa.tracker.base.core.aspect.ProjectSheetAspect;
import inc.yukawa.tracker.base.core.domain.ProjectSheet;
import inc.yukawa.tracker.base.core.filter.ProjectSheetFilter;

import org.springframework.web.reactive.function.client.WebClient;

public class ProjectSheetClientRest extends RepoRestClient<String, ProjectSheet, ProjectSheetFilter>
        implements ProjectSheetAspect {

    public ProjectSheetClientRest(WebClient delegator) {
        super(delegator);
    }
}
