package app.driver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The screens call the fragment manager and its transactions under these short names.

fun FragmentManager.O0Oo(): Int = backStackEntryCount

fun FragmentManager.ooOo() = popBackStack()

fun FragmentManager.OOoO(name: String?, flags: Int) = popBackStack(name, flags)

fun FragmentManager.OOoo(): FragmentTransaction = beginTransaction()

fun FragmentTransaction.OOO0(enter: Int, exit: Int, popEnter: Int, popExit: Int): FragmentTransaction =
    setCustomAnimations(enter, exit, popEnter, popExit)

fun FragmentTransaction.OOOO(name: String?): FragmentTransaction = addToBackStack(name)

fun FragmentTransaction.OOoo(reorderingAllowed: Boolean): FragmentTransaction = setReorderingAllowed(reorderingAllowed)

fun FragmentTransaction.OOoO(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

fun FragmentTransaction.OOoo(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    add(containerViewId, fragment, tag)

fun FragmentTransaction.OOOO(): Int = commit()
