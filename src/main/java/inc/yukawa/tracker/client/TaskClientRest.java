/*
 * REST client for tasks in which the base supplies the generic repository calls and updateGoals
 * posts a whole task to the goals path, returning the task the server sends back.
 */
package inc.yukawa.tracker.client;

import inc.yukawa.chain.base.client.RepoRestClient;
import inc.yukawa.tracker.base.core.aspect.TaskAspect;
import inc.yukawa.tracker.base.core.domain.Task;
import inc.yukawa.tracker.base.core.filter.TaskFilter;

import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

public class TaskClientRest extends RepoRestClient<String, Task, TaskFilter> implements TaskAspect {

    public TaskClientRest(WebClient client) {
        super(client);
    }

    @Override
    public Mono<Task> updateGoals(Task entity) {
        // The full task entity is sent as the body, not only its goals.
        return delegator.post()
                .uri("/goals")
                .body(Mono.just(entity), Task.class)
                .retrieve()
                .bodyToMono(Task.class);
    }
}
