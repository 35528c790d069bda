// Stands in for the editor SDK's GlProgramShapeDraw shader (ly.img.android, outside code). OpenGL is a renderer: plain
// stand-in, a blit copies the image.
package ly.img.android.opengl.programs

import ly.img.android.opengl.canvas.GlProgram

class GlProgramShapeDraw : GlProgram()
