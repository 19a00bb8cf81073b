package app.driver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

// The add form of the transaction calls in FragmentManagerCalls.kt (OOoO is replace): the offboarding
// screen adds each step fragment under its tag through this name.
fun FragmentTransaction.OOoo(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    add(containerViewId, fragment, tag)
