// Stand-in for the chain library's base REST client, which can't be had here: the CRUD its clients inherit.
package inc.yukawa.chain.base.client;

import java.lang.reflect.ParameterizedType;

import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

public abstract class RepoRestClient<K, T, F> {

    protected final WebClient delegator;
    private final Class<T> type;

    protected RepoRestClient(WebClient delegator) {
        this.delegator = delegator;
        type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    public Mono<T> get(K id) {
        return delegator.get().uri("/{id}", id).retrieve().bodyToMono(type);
    }

    public Mono<T> put(T entity) {
        return delegator.put().uri("/").bodyValue(entity).retrieve().bodyToMono(type);
    }

    public Mono<T> delete(K id) {
        return delegator.delete().uri("/{id}", id).retrieve().bodyToMono(type);
    }
}
