package c.g.a.base;

import dispose.DisposeConverter;

/**
 * All callback views extend this and must supply a dispose converter.
 */
public interface AutoDisposeProvider {

    <T> DisposeConverter<T> bindAutoDispose();
}
