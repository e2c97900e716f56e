package sdk.host.core.video.gl;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import sdk.host.core.log.Logger2;

/**
 * A GLES 2 program drawing a quad: the vertex shader takes the attributes "position" and
 * "inputTextureCoordinate". Texture i of a draw is bound to texture unit i.
 */
public class GlFilter {
    public static final String TAG = "GlFilter";

    public final String vertexShader;
    public final String fragmentShader;
    public int programId = 0;
    public int positionLocation = -1;
    public int textureCoordinateLocation = -1;
    public boolean initialized = false;

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program in the current GL context; a second call does nothing.
     */
    public final void init() {
        if (!initialized) {
            onInit();
            // initialized is true only when linking gave a program, so a failed init is tried
            // again on the next call.
            initialized = programId != 0;
        }
    }

    /**
     * Compiles and links the program and looks up the attributes. Subclasses that look up more
     * locations call this first.
     */
    public void onInit() {
        // When loadProgram fails, programId is 0 and init leaves initialized false.
        programId = loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
    }

    /**
     * Each buffer holds 4 vertices of 2 floats, in triangle-strip order as in TextureRotation. The
     * program must be built in the current context.
     */
    public void draw(int[] textureIds, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(programId);
        for (int i = 0; i < textureIds.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
        }
        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        ((Buffer) textureBuffer).position(0);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        // Four strip vertices make two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The arrays are disabled after the draw so that a later program does not read these
        // attribute slots.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * This needs the context current. It resets initialized so that init() builds the program
     * again.
     */
    public void release() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        initialized = false;
    }

    /**
     * Compiles both shaders and links them; returns 0 when either step fails.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // If either shader fails, nothing is linked and the caller gets 0.
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Deleting the shaders after linking only flags them. They stay attached and are freed
        // along with the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (linked[0] == 0) {
            Logger2.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * Returns 0 after logging the info log when compilation fails.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Logger2.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
