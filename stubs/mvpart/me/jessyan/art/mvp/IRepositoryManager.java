// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    /** The Retrofit implementation of the service interface, one per interface. */
    <T> T createRetrofitService(Class<T> service);

    /** A new model, built with this manager when its constructor takes one. */
    <T> T createRepository(Class<T> repository);
}
