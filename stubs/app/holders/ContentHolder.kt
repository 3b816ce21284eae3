// Stand-in for an RxJava replay internal (the held value) that the merged classes name.
package app.holders

class ContentHolder(@JvmField var value: Any?)
