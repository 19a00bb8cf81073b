// Stand-in for androidx.activity's PickVisualMediaRequest (activity 1.6+), which the build can't take:
// activity 1.6+ needs androidx.core 1.8+, whose resources Debian's aapt can't read (android:lStar).
// It carries the media type that the visual-media picker (PickVisualMediaContracts.PickVisualMedia) asks for.
package androidx.activity.result

import androidx.activity.result.contract.PickVisualMediaContracts

class PickVisualMediaRequest(val mediaType: PickVisualMediaContracts.PickVisualMedia.VisualMediaType)
