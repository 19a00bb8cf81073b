// Stand-in for the `Firebase` entry object of firebase-common 20.4+, which the registry does not
// serve: the receiver of the analytics extension.
package com.google.firebase

object Firebase
