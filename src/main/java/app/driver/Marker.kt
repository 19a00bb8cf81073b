package app.driver

// Tag interface without members.
interface Marker
