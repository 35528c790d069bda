// Stands in for the editor SDK's photo editor entry object (ly.img.android, outside code): the same app context holder as IMGLY.
package ly.img.android

typealias PESDK = IMGLY
