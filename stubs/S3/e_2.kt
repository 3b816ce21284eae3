// Stand-in for a datatransport internal (the event priority) that the merged classes name: only the members used.
package S3

enum class e_2 { DEFAULT, VERY_LOW, HIGHEST }
