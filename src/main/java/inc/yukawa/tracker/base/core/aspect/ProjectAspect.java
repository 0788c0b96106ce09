/*
 * Declares reactive project operations beyond CRUD: creating a project, exporting filtered
 * projects as bytes, and two collection merges that each return a project.
 */
package inc.yukawa.tracker.base.core.aspect;

import inc.yukawa.tracker.base.core.domain.Project;
import inc.yukawa.tracker.base.core.filter.ProjectFilter;

import reactor.core.publisher.Mono;

/** Project operations beyond CRUD. */
public interface ProjectAspect {
    Mono<Project> newProject();
    Mono<byte[]> excelExport(ProjectFilter filter);
    Mono<Project> mergeCollectionPut(Project entity);
    Mono<Project> mergeCollectionRemove(Project entity);
}
