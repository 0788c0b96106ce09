/*
 * REST client for risks with no calls of its own; the RepoRestClient base serves all operations
 * with String ids and RiskFilter queries.
 */
package inc.yukawa.tracker.client;

import inc.yukawa.chain.base.client.RepoRestClient;
import inc.yukawa.tracker.base.core.aspect.RiskAspect;
import inc.yukawa.tracker.base.core.domain.Risk;
import inc.yukawa.tracker.base.core.filter.RiskFilter;

import org.springframework.web.reactive.function.client.WebClient;

public class RiskClientRest extends RepoRestClient<String, Risk, RiskFilter> implements RiskAspect {

    public RiskClientRest(WebClient delegator) {
        super(delegator);
    }

}
