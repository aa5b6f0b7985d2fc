/*
 * Supplies an AutoDispose converter that ties a stream to this provider's scope.
 */
package c.g.a.base;

import autodispose2.AutoDisposeConverter;

public interface AutoDisposeProvider {

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
