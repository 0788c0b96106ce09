/*
 * REST client for projects that adds two calls to the generic repository operations of its base: a
 * request for a new project and an export of filtered projects as raw bytes. The two
 * collection-merge operations are not sent over HTTP; calling either one throws.
 */
package inc.yukawa.tracker.client;

import inc.yukawa.chain.base.client.RepoRestClient;
import inc.yukawa.tracker.base.core.aspect.ProjectAspect;
import inc.yukawa.tracker.base.core.domain.Project;
import inc.yukawa.tracker.base.core.filter.ProjectFilter;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

public class ProjectClientRest extends RepoRestClient<String, Project, ProjectFilter> implements ProjectAspect {

    public ProjectClientRest(WebClient delegator) {
        super(delegator);
    }

    @Override
    public Mono<Project> newProject() {
        // Posts with no body, so the new project's content comes entirely from the response.
        return delegator.post()
                .uri("/new")
                .retrieve()
                .bodyToMono(Project.class);
    }

    @Override
    public Mono<byte[]> excelExport(@Valid @NotNull ProjectFilter filter) {
        // The filter is sent as the request body, and the whole response is buffered into memory
        // as one byte array.
        return delegator.post()
                .uri("/export")
                .body(Mono.just(filter), ProjectFilter.class)
                .retrieve()
                .bodyToMono(byte[].class);
    }

    @Override
    public Mono<Project> mergeCollectionPut(Project entity) {
        throw new NotImplementedException();
    }

    @Override
    public Mono<Project> mergeCollectionRemove(Project entity) {
        throw new NotImplementedException();
    }
}
