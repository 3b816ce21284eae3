// Stand-in for a Fresco internal (a decoded image) that the merged classes name.
package app.images

interface ImageSource
