// Stand-in for the Firebase Crashlytics native (NDK) component that the merged classes name.
package crashlytics

interface NativeComponent
