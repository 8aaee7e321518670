package com.renbeno.wireless.patient.mvp.ui.user

import androidx.paging.PageKeyedDataSource
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle

/**
 * Pages of a paged API as a data source: the first page is page 1, each following page is asked
 * with the next number, and an empty page ends the list. The pages come from a page loader of this
 * package, which answers from the view model's scope.
 */
internal open class FavoritePageSource<T : Any>(
    private val loadPage: (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, T>) -> Unit
) : PageKeyedDataSource<Int, T>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        loadPage(LoadParams(1, params.requestedLoadSize), object : LoadCallback<Int, T>() {
            override fun onResult(data: MutableList<T>, adjacentPageKey: Int?) {
                callback.onResult(data, null, if (data.isEmpty()) null else adjacentPageKey)
            }
        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        loadPage(params, object : LoadCallback<Int, T>() {
            override fun onResult(data: MutableList<T>, adjacentPageKey: Int?) {
                callback.onResult(data, if (data.isEmpty()) null else adjacentPageKey)
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) = Unit
}

/** The signed-in user's favorite moments (GET /moments/favorite), page by page. */
internal class UserFavoriteMoments(viewModel: UserViewModel) :
    FavoritePageSource<Moment>(UserViewModelFavoriteMomentsLoader(viewModel))

/** The signed-in user's favorite articles, page by page. */
internal class UserFavoriteArticles(viewModel: UserViewModel) :
    FavoritePageSource<FavoriteArticle>(FavoriteArticlesLoader(viewModel))
