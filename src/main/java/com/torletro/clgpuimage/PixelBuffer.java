/*
 * Wraps an offscreen EGL pbuffer of fixed size with its own context, lets a GLSurfaceView.Renderer
 * draw into it, and reads the result back as a Bitmap. The constructor builds display, config,
 * context and surface in that order, makes them current, and records the calling thread's name as
 * the owner. drawFrame and setRenderer refuse to work from a thread with any other name. Call
 * setRenderer first so the renderer gets its surface callbacks, then getBitmap to draw and read,
 * and release last to tear the EGL objects down. An EglConfigChooser picks the config, by default
 * one asking for 8-bit RGBA with no depth or stencil.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class PixelBuffer {
    public final EGL10 egl;

    public final EGLDisplay display;

    public final EGLSurface surface;

    public final EGLConfig config;

    public final EGLContext context;

    public final GL10 gl;

    /**
     * Name of the thread that ran the constructor; it is compared by name, not identity, to decide
     * whether a caller owns the context.
     */
    public final String threadName;

    public final int width;

    public final int height;

    /**
     * Framebuffer binding read once in the constructor while the new context was current.
     */
    public final int framebufferBinding;

    /**
     * Four-int viewport, filled once by the constructor.
     */
    public final IntBuffer viewport = IntBuffer.allocate(4);

    /**
     * Set by setRenderer; drawFrame refuses to run while it is null.
     */
    public GLSurfaceView.Renderer renderer;

    /**
     * Last image produced by readPixels, replaced on each read.
     */
    public Bitmap bitmap;

    /**
     * Reads the whole surface from whatever framebuffer is bound, one int per pixel, into an
     * ARGB_8888 bitmap, then stores a vertically flipped copy in bitmap. For 640x480 that is a
     * 307200-int buffer. It neither checks the owning thread nor makes the context current, so the
     * caller has to do that first, as getBitmap does through drawFrame.
     */
    public final void readPixels() {
        IntBuffer pixelBuffer = IntBuffer.allocate(this.width * this.height);
        this.gl.glReadPixels(0, 0, this.width, this.height, 6408, 5121, pixelBuffer);
        int[] pixels = pixelBuffer.array();
        Bitmap flipped = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        flipped.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
        // GL rows start at the bottom, so flip vertically
        Matrix matrix = new Matrix();
        matrix.setScale(1.0F, -1.0F);
        // Passing false skips filtering, which a pure vertical mirror does not need.
        this.bitmap = Bitmap.createBitmap(flipped, 0, 0, flipped.getWidth(), flipped.getHeight(), matrix, false);
    }

    /**
     * Draws one frame through the renderer and reports whether it did. It logs and returns false
     * when no renderer is set or when the current thread's name differs from threadName. Otherwise
     * it first makes this pbuffer and context current, so the frame lands here even if another
     * surface was current.
     */
    public boolean drawFrame() {
        if (this.renderer == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            return false;
        } else if (!Thread.currentThread().getName().equals(this.threadName)) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            return false;
        } else {
            this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context);
            this.renderer.onDrawFrame(this.gl);
            return true;
        }
    }

    /**
     * Tears down in reverse order of creation. It unbinds first so the surface and context are no
     * longer current when they are destroyed, then destroys them and terminates the display.
     */
    public void release() {
        this.egl.eglMakeCurrent(this.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        this.egl.eglDestroySurface(this.display, this.surface);
        this.egl.eglDestroyContext(this.display, this.context);
        this.egl.eglTerminate(this.display);
    }

    /**
     * Draws, then reads; returns null without reading when drawFrame refuses.
     */
    public Bitmap getBitmap() {
        if (this.drawFrame()) {
            readPixels();
            return this.bitmap;
        }
        return null;
    }

    /**
     * With render false it reads what the surface already holds, with no drawing and no thread
     * check, for example to read again the frame drawn by an earlier getBitmap.
     */
    public Bitmap getBitmapMaybeRender(boolean render) {
        if (render) {
            return this.getBitmap();
        }
        readPixels();
        return this.bitmap;
    }

    /**
     * The renderer is stored even from a foreign thread, but only on the owning thread does it get
     * onSurfaceCreated and then onSurfaceChanged with this buffer's width and height.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        if (!Thread.currentThread().getName().equals(this.threadName)) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            this.renderer.onSurfaceCreated(this.gl, this.config);
            this.renderer.onSurfaceChanged(this.gl, this.width, this.height);
        }
    }

    /**
     * Uses the default 8-bit RGBA chooser with debug checks off.
     */
    public PixelBuffer(int width, int height, EGLContext sharedContext) {
        this(width, height, sharedContext, EglConfigChooser.defaultChooser, false);
    }

    /**
     * Builds the EGL objects in nested try blocks, one per resource, so a RuntimeException at any
     * step undoes everything made so far on its way out. A failed make-current unbinds, then the
     * surface is destroyed, then the context, then the display is terminated, and the error is
     * rethrown. The explicit result checks only run when isDebugable is true; with it false,
     * return values are not checked here. sharedContext lets the new context share GL objects such
     * as textures with an existing one.
     */
    public PixelBuffer(int width, int height, EGLContext sharedContext, EglConfigChooser configChooser, boolean isDebugable) {
        this.width = width;
        this.height = height;
        int[] version = new int[2];
        // Key/value pairs giving the pbuffer its width and height, followed by a closing entry.
        int[] surfaceAttribs = new int[]{12375, width, 12374, height, 12344};
        this.egl = (EGL10)EGLContext.getEGL();
        this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        try {
            if (isDebugable && this.display == EGL10.EGL_NO_DISPLAY) {
                EglDebugLog.logFailure("[PixelBuffer] eglGetDisplay");
                throw new IllegalStateException("EGL_NO_DISPLAY");
            }

            if (isDebugable) {
                EglDebugLog.logSuccess("[PixelBuffer] eglGetDisplay");
            }

            boolean success = this.egl.eglInitialize(this.display, version);
            if (isDebugable) {
                if (!success) {
                    EglDebugLog.logFailure("[PixelBuffer] eglInitialize");
                    throw new IllegalStateException("eglInitialize");
                }

                EglDebugLog.logSuccess("[PixelBuffer] eglInitialize");
            }

            // Chosen before the context and surface, because both are created from this config.
            this.config = configChooser.chooseConfig(this.egl, this.display, isDebugable);
            this.context = this.egl.eglCreateContext(this.display, this.config, sharedContext, new int[]{12440, 2, 12344});

            try {
                if (isDebugable) {
                    if (this.context == EGL10.EGL_NO_CONTEXT) {
                        EglDebugLog.logFailure("[PixelBuffer] eglCreateContext");
                        throw new IllegalStateException("EGL_NO_CONTEXT");
                    }

                    EglDebugLog.logSuccess("[PixelBuffer] eglCreateContext");
                }

                this.surface = this.egl.eglCreatePbufferSurface(this.display, this.config, surfaceAttribs);

                try {
                    if (isDebugable) {
                        if (this.surface == EGL10.EGL_NO_SURFACE) {
                            EglDebugLog.logFailure("[PixelBuffer] eglCreatePbufferSurface");
                            throw new IllegalStateException("EGL_NO_SURFACE");
                        }

                        EglDebugLog.logSuccess("[PixelBuffer] eglCreatePbufferSurface");
                    }

                    // Making the context current here is what lets the GL queries at the end of
                    // the constructor work.
                    success = this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context);

                    try {
                        if (isDebugable) {
                            if (!success) {
                                EglDebugLog.logFailure("[PixelBuffer] eglMakeCurrent");
                                throw new IllegalStateException("eglMakeCurrent");
                            }

                            EglDebugLog.logSuccess("[PixelBuffer] eglMakeCurrent");
                        }
                    } catch (RuntimeException makeCurrentError) {
                        this.egl.eglMakeCurrent(this.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                        EglDebugLog.logFailure("[PixelBuffer] eglMakeCurrent EGL_NO_XXX");
                        throw makeCurrentError;
                    }
                } catch (RuntimeException surfaceError) {
                    this.egl.eglDestroySurface(this.display, this.surface);
                    EglDebugLog.logFailure("[PixelBuffer] eglDestroySurface");
                    throw surfaceError;
                }
            } catch (RuntimeException contextError) {
                this.egl.eglDestroyContext(this.display, this.context);
                EglDebugLog.logFailure("[PixelBuffer] eglDestroyContext");
                throw contextError;
            }
        } catch (RuntimeException displayError) {
            this.egl.eglTerminate(this.display);
            EglDebugLog.logFailure("[PixelBuffer] eglTerminate");
            throw displayError;
        }

        // Reached only when no step threw; from here the context is current on this thread.
        this.gl = (GL10)this.context.getGL();
        GLES20.glGetIntegerv(2978, this.viewport);
        IntBuffer framebuffer = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(36006, framebuffer);
        this.framebufferBinding = framebuffer.get(0);
        // The constructing thread becomes the owner that drawFrame and setRenderer check against.
        this.threadName = Thread.currentThread().getName();
    }

    /**
     * Picks an EGLConfig from fixed component sizes copied from a ConfigChooserBuilder.
     */
    public static final class ComponentConfigChooser implements EglConfigChooser {
        public final int depthSize;
        public final int stencilSize;
        public final int redSize;
        public final int greenSize;
        public final int blueSize;
        public final int alphaSize;
        /**
         * One-element out array reused by every getConfigAttrib call on this chooser.
         */
        public final int[] attributeValue;

        /**
         * Calls eglChooseConfig twice: first with no array to learn how many configs match, then
         * with an array of that size to fetch them. The request pairs attribute keys with the
         * builder's sizes plus one fixed pair. In debug mode a failed call or a zero count throws,
         * and chooseMatchingConfig narrows the list; otherwise the first config EGL returned is
         * used.
         */
        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean isDebugable) {
            int[] attribs = new int[]{12325, this.depthSize, 12326, this.stencilSize, 12324, this.redSize, 12323, this.greenSize, 12322, this.blueSize, 12321, this.alphaSize, 12352, 4, 12344};
            int[] configCount = new int[1];
            boolean success = egl.eglChooseConfig(display, attribs, null, 0, configCount);

            if (isDebugable) {
                if (!success) {
                    throw new IllegalStateException("eglChooseConfig size");
                }

                EglDebugLog.logSuccess("[PixelBuffer] eglChooseConfig size");
            }

            int count = configCount[0];
            if (isDebugable && count <= 0) {
                throw new IllegalArgumentException("No EGL config can be used");
            }

            EGLConfig[] configs = new EGLConfig[count];
            success = egl.eglChooseConfig(display, attribs, configs, count, configCount);

            if (isDebugable) {
                if (!success) {
                    throw new IllegalStateException("eglChooseConfig configs");
                }

                EglDebugLog.logSuccess("[PixelBuffer] eglChooseConfig configs");
            }

            return isDebugable ? this.chooseMatchingConfig(egl, display, configs) : configs[0];
        }

        /**
         * Returns the queried attribute, or defaultValue when the query fails; the value comes
         * back through the shared attributeValue array.
         */
        public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            return egl.eglGetConfigAttrib(display, config, attribute, this.attributeValue) ? this.attributeValue[0] : defaultValue;
        }

        /**
         * Logs one line per config as <depth,stencil,red,green,blue,alpha>, with 0 for any
         * attribute that could not be read.
         */
        public final void logConfigs(EGL10 egl, EGLDisplay display, EGLConfig... configs) {
            Log.i("PixelBuffer", "Config List {");
            EGLConfig[] configList = configs;
            int index = 0;

            for(int length = configs.length; index < length; ++index) {
                EGLConfig config = configList[index];
                Log.i("PixelBuffer", "    <d,s,r,g,b,a> = <" + this.getConfigAttrib(egl, display, config, 12325, 0) + "," + this.getConfigAttrib(egl, display, config, 12326, 0) + "," + this.getConfigAttrib(egl, display, config, 12324, 0) + "," + this.getConfigAttrib(egl, display, config, 12323, 0) + "," + this.getConfigAttrib(egl, display, config, 12322, 0) + "," + this.getConfigAttrib(egl, display, config, 12321, 0) + ">");
            }

            Log.i("PixelBuffer", "}");
        }

        /**
         * Returns the first config, in the order given, that has at least the wanted depth and
         * stencil and exactly the wanted red, green, blue and alpha sizes. With the default sizes
         * 0/0/8/8/8/8, a config with depth 24, stencil 8 and RGBA 8/8/8/8 matches, while one with
         * 5/6/5 color does not. Throws when none match.
         */
        public final EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            EGLConfig[] configList = configs;

            for(int index = 0; index < configList.length; ++index) {
                EGLConfig config = configList[index];
                int depth = this.getConfigAttrib(egl, display, config, 12325, 0);
                int stencil = this.getConfigAttrib(egl, display, config, 12326, 0);
                // Color sizes are only read once depth and stencil pass.
                if (depth >= this.depthSize && stencil >= this.stencilSize) {
                    int red = this.getConfigAttrib(egl, display, config, 12324, 0);
                    int green = this.getConfigAttrib(egl, display, config, 12323, 0);
                    int blue = this.getConfigAttrib(egl, display, config, 12322, 0);
                    int alpha = this.getConfigAttrib(egl, display, config, 12321, 0);
                    if (red == this.redSize && green == this.greenSize && blue == this.blueSize && alpha == this.alphaSize) {
                        Log.i("PixelBuffer", "Matched EGLConfig=");
                        this.logConfigs(egl, display, config);
                        return config;
                    }
                }
            }

            throw new IllegalArgumentException("No config chosen");
        }

        /**
         * Copies the sizes, so later changes to the builder do not affect this chooser.
         */
        public ComponentConfigChooser(ConfigChooserBuilder builder) {
            this.depthSize = ConfigChooserBuilder.getDepthSize(builder);
            this.stencilSize = ConfigChooserBuilder.getStencilSize(builder);
            this.redSize = ConfigChooserBuilder.getRedSize(builder);
            this.greenSize = ConfigChooserBuilder.getGreenSize(builder);
            this.blueSize = ConfigChooserBuilder.getBlueSize(builder);
            this.alphaSize = ConfigChooserBuilder.getAlphaSize(builder);
            this.attributeValue = new int[1];
        }
    }

    /**
     * Collects component sizes, each 0 until set; every setter returns the builder for chaining.
     */
    public static final class ConfigChooserBuilder {
        public int depthSize;
        public int stencilSize;
        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;

        /**
         * Each call makes a new chooser from the current sizes.
         */
        public EglConfigChooser build() {
            return new ComponentConfigChooser(this);
        }

        public ConfigChooserBuilder setDepthSize(int size) {
            this.depthSize = size;
            return this;
        }

        public ConfigChooserBuilder setStencilSize(int size) {
            this.stencilSize = size;
            return this;
        }

        public ConfigChooserBuilder setRedSize(int size) {
            this.redSize = size;
            return this;
        }

        public ConfigChooserBuilder setGreenSize(int size) {
            this.greenSize = size;
            return this;
        }

        public ConfigChooserBuilder setBlueSize(int size) {
            this.blueSize = size;
            return this;
        }

        public ConfigChooserBuilder setAlphaSize(int size) {
            this.alphaSize = size;
            return this;
        }

        /**
         * Static accessors read by the ComponentConfigChooser constructor.
         */
        public static int getDepthSize(ConfigChooserBuilder builder) {
            return builder.depthSize;
        }

        public static int getStencilSize(ConfigChooserBuilder builder) {
            return builder.stencilSize;
        }

        public static int getRedSize(ConfigChooserBuilder builder) {
            return builder.redSize;
        }

        public static int getGreenSize(ConfigChooserBuilder builder) {
            return builder.greenSize;
        }

        public static int getBlueSize(ConfigChooserBuilder builder) {
            return builder.blueSize;
        }

        public static int getAlphaSize(ConfigChooserBuilder builder) {
            return builder.alphaSize;
        }
    }

    /**
     * Strategy that picks the EGLConfig the PixelBuffer constructor uses for both context and
     * surface.
     */
    public interface EglConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean isDebugable);

        /**
         * Interface field, so it is implicitly static and final: one shared chooser, built at
         * class initialization, asking for 8-bit RGBA with no depth or stencil minimum.
         */
        EglConfigChooser defaultChooser =
                new ConfigChooserBuilder().setDepthSize(0).setStencilSize(0).setRedSize(8).setGreenSize(8).setBlueSize(8).setAlphaSize(8).build();

    }
}
