package app.navigation

import android.app.Application

import app.navigation.b_2
import app.navigation.c_2
import app.navigation.f_2
import app.navigation.h_2
import app.navigation.i_2

import androidx.lifecycle.o0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.z0_2
import androidx.navigation.fragment.NavHostFragment

import c6.y_2

import i1.a0_2
import i1.b0_2
import i1.g
import i1.p_2
import i1.t_2

import k1.n_2

import kotlin.jvm.internal.Lambda

/**
 * Combines several Lambda<Any?> factories into one class.
 * [type] selects the branch of invoke() and [target] is the captured value that branch works on.
 */
class NavFactory(
    val target: Any?,
    val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val descriptor = target as i_2
            y_2.d(descriptor, descriptor.j)
        }
        1 -> o0_2.f(target as z0_2)
        2 -> b5.a_2(target as Array<*>)
        3 -> {
            val owner = target as g
            r0_2(owner.d?.applicationContext as? Application, owner, owner.b())
        }
        4 -> {
            val controller = target as a0_2
            b0_2(controller.a, controller.u_3)
        }
        5 -> t_2(target as String, null, null)
        6 -> {
            val primaryNavFragment = target as NavHostFragment
            val context = primaryNavFragment.context
                ?: error("NavController cannot be created before the fragment is attached")
            val navController = a0_2(context)

            // Observe the new fragment's lifecycle and stop observing the old owner's, so the
            // controller follows only the current host. Nothing changes when the owner is already
            // this fragment.
            if (primaryNavFragment != navController.n) {
                val oldOwner = navController.n
                val observer = navController.r
                oldOwner?.lifecycle?.b(observer)
                navController.n = primaryNavFragment
                primaryNavFragment.lifecycle.a(observer)
            }

            val viewModelStore = primaryNavFragment.viewModelStore
            val oldViewModelStore = navController.o
            val factory = p_2.e
            if (oldViewModelStore != a3.k_2(viewModelStore, factory, 0).l(p_2::class.java) as p_2) {
                // The store may only be swapped while g_2 is empty. Otherwise check throws
                // IllegalStateException, because a graph has already been set.
                check(navController.g_2.isEmpty()) {
                    "ViewModelStore should be set before setGraph call"
                }
                navController.o = a3.k_2(viewModelStore, factory, 0).l(p_2::class.java) as p_2
            }

            val navigator = k1.d_2(primaryNavFragment.requireContext(), primaryNavFragment.childFragmentManager)
            navController.u_3.a(navigator)
            val id = primaryNavFragment.id
            // Fall back to the default container when the fragment has no usable id
            val destId = if (id == 0 || id == -1) n_2.nav_host_fragment_container else id
            val navHostNavigator = k1.m_2(primaryNavFragment.requireContext(), primaryNavFragment.childFragmentManager, destId)
            navController.u_3.a(navHostNavigator)

            val registry = primaryNavFragment.savedStateRegistry
            val navControllerState = registry.a("android-support-nav:fragment:navControllerState")
            if (navControllerState != null) {
                // Without the context class loader, app-defined Parcelables in the saved state
                // could not be unmarshalled.
                navControllerState.setClassLoader(context.classLoader)
                navController.d = navControllerState.getBundle("android-support-nav:controller:navigatorState")
                navController.e = navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                val backStack = navController.m
                // Clear first so entries from an earlier state never mix with the restored ones.
                backStack.clear()
                val backStackDestIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                if (backStackDestIds != null && backStackIds != null) {
                    // Assumes backStackIds is at least as long as backStackDestIds. A shorter list
                    // throws IndexOutOfBoundsException.
                    backStackDestIds.forEachIndexed { index, destId ->
                        navController.l.put(destId, backStackIds[index])
                    }
                }
                val backStackStates = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (id in backStackStates) {
                        val states = navControllerState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (states != null) {
                            val states2 = b5.f_2<i1.h_2>(states.size)
                            for (parcelable in states) {
                                states2.addLast(parcelable as i1.h_2)
                            }
                            backStack[id] = states2
                        }
                    }
                }
                // Bundle.getBoolean yields false when the key is absent.
                navController.f = navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Register the provider only after reading the saved state, so later saves write under
            // the same key that was just read.
            registry.c("android-support-nav:fragment:navControllerState", androidx.activity.f_2(navController, 2))

            val graphId = registry.a("android-support-nav:fragment:graphId")
            if (graphId != null) {
                primaryNavFragment.f = graphId.getInt("android-support-nav:fragment:graphId")
            }
            registry.c("android-support-nav:fragment:graphId", androidx.activity.f_2(primaryNavFragment, 3))

            // A graph id restored from saved state wins over the one in the arguments. Zero means
            // "no graph".
            val graphId2 = primaryNavFragment.f
            if (graphId2 != 0) {
                navController.q(navController.B.value.b(graphId2), null)
            } else {
                val args2 = primaryNavFragment.arguments
                // A missing key gives 0, and then no graph is set. Start destination args are
                // passed only on this path.
                val graphId3 = args2?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = args2?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId3 != 0) {
                    navController.q(navController.B.value.b(graphId3), startDestinationArgs)
                }
            }
            navController
        }
        // Returns the captured value unchanged.
        7 -> target
        else -> {
            // Any type outside 0..7 lands here, so target must be a z5.c_2. Otherwise the cast
            // throws ClassCastException.
            val serializer = target as z5.c_2
            val descriptor = w6.b_2.c("kotlinx.serialization.Polymorphic", c_2.h, arrayOf<f_2>(), h_2(serializer, 7))
            val context = serializer.b as p5.b_2
            b_2(descriptor, context as k5.c_2)
        }
    }
}
