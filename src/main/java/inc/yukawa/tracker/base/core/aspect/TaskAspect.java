/*
 * Declares a reactive update of a task's goals, returning the task.
 */
package inc.yukawa.tracker.base.core.aspect;

import inc.yukawa.tracker.base.core.domain.Task;

import reactor.core.publisher.Mono;

/** Task operations beyond CRUD. */
public interface TaskAspect {
    Mono<Task> updateGoals(Task entity);
}
