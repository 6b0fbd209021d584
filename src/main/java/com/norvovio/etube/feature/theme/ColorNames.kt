package com.norvovio.etube.feature.theme

// The lower-case names and getter functions that callers import for the colours in Color.kt.
val dark1 = Dark1
val dark2 = Dark2
val dark3 = Dark3
val greyscale50 = Greyscale50
val greyscale100 = Greyscale100
val greyscale300 = Greyscale300
val greyscale400 = Greyscale400
val greyscale500 = Greyscale500
val greyscale600 = Greyscale600
val greyscale800 = Greyscale800
val lightShimmer = LightShimmer
val primary500 = Primary500
val redError = RedError
val red500 = Red500
val yellow200 = Yellow200

@JvmName("dark1Color")
fun getDark1() = Dark1

@JvmName("redErrorColor")
fun getRedError() = RedError
