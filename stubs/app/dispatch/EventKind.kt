// Stand-in for a datatransport internal (the event priority) that the merged classes name.
package app.dispatch

enum class EventKind { DEFAULT, VERY_LOW, HIGHEST }
