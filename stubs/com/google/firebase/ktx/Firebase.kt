// Stand-in for the `Firebase` entry object of firebase-common-ktx, which the registry does not
// serve: the receiver of the messaging and analytics extensions.
package com.google.firebase.ktx

object Firebase
