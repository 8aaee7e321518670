package com.renbeno.core.extensions

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.renbeno.wireless.patient.app.GlobApplication
import kotlin.reflect.KClass

/**
 * A view model got on first read from the store and factory the producers give, then kept.
 * A store already holding one of that class hands back the same instance.
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer()).get(viewModelClass.java).also {
            cached = it
        }

    override fun isInitialized(): Boolean = cached != null
}

/** The store of the application (GlobApplication is its owner): its view models live as long as the app. */
val applicationViewModelStore: ViewModelStore
    get() = GlobApplication.instance.viewModelStore

/**
 * A view model in the given store; without a factory, the default factory of the owner that
 * ownerProducer gives (an Activity's makes AndroidViewModels too).
 */
fun <VM : ViewModel> createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
    ownerProducer: () -> HasDefaultViewModelProviderFactory
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { ownerProducer().defaultViewModelProviderFactory })

/** A view model scoped to this activity. */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { viewModelStore }, factoryProducer ?: { defaultViewModelProviderFactory })

/** A view model scoped to this fragment, or to the owner ownerProducer gives. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer ?: {
    (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
})

/** A view model scoped to the fragment's activity, shared with the activity and its other fragments. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { requireActivity().viewModelStore }, factoryProducer ?: {
    requireActivity().defaultViewModelProviderFactory
})

/** A view model in the application's store, shared by every screen; AndroidViewModels get the application. */
inline fun <reified VM : ViewModel> applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { applicationViewModelStore }, factoryProducer ?: {
    ViewModelProvider.AndroidViewModelFactory.getInstance(GlobApplication.instance)
})
