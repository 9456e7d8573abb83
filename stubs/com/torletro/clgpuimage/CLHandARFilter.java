// Stand-in for the makeup SDK's hand (nail) GPU filter (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): only the parameter set that the nail appliers fill in and hand to it, five fingers of finish, PBR finish and nail-art image, copied by duplicate().
package com.torletro.clgpuimage;

public final class CLHandARFilter {
    private CLHandARFilter() {
    }

    public enum NailFinishType {
        NailFinishCream, NailFinishMetallic, NailFinishMatte, NailFinishJelly, NailFinishSheer
    }

    public static final class NailFinish {
        public boolean is_enabled;
        public int[] color = new int[3];
        public int transparency;
        public int light_intensity;
        public int diffuse;
        public String skuGuid;
        public String skuItemGuid;
        public String paletteGuid;
        public Object payload;

        NailFinish copy() {
            NailFinish finish = new NailFinish();
            finish.is_enabled = is_enabled;
            finish.color = color.clone();
            finish.transparency = transparency;
            finish.light_intensity = light_intensity;
            finish.diffuse = diffuse;
            finish.skuGuid = skuGuid;
            finish.skuItemGuid = skuItemGuid;
            finish.paletteGuid = paletteGuid;
            finish.payload = payload;
            return finish;
        }
    }

    public static final class NailPbrFinish {
        public boolean is_enabled;
        public boolean is_nail_art;
        public int[] color = new int[3];
        public int transparency;
        public int light_intensity;
        public int roughness;
        public int reflection;
        public int contrast;
        public int finish_type;

        NailPbrFinish copy() {
            NailPbrFinish finish = new NailPbrFinish();
            finish.is_enabled = is_enabled;
            finish.is_nail_art = is_nail_art;
            finish.color = color.clone();
            finish.transparency = transparency;
            finish.light_intensity = light_intensity;
            finish.roughness = roughness;
            finish.reflection = reflection;
            finish.contrast = contrast;
            finish.finish_type = finish_type;
            return finish;
        }
    }

    public static final class NailArtImage {
        public int width;
        public int height;
        public int[] buffer;
    }

    /** One hand's render parameters: index 0 to 4 is thumb to little finger. */
    public static final class HandARParameters {
        public NailFinish[] nail_finish = new NailFinish[5];
        public NailPbrFinish[] nail_pbr_finish = new NailPbrFinish[5];
        public NailArtImage[] nail_art_images = new NailArtImage[5];
        public boolean[] is_nail_art_image_changed = new boolean[5];
        public boolean is_pbr;
        public int skin_smooth_intensity;
        public int skin_smooth_color_intensity;
        public String lookGuid;

        public HandARParameters() {
            for (int i = 0; i < 5; i++) {
                nail_finish[i] = new NailFinish();
                nail_pbr_finish[i] = new NailPbrFinish();
            }
        }

        /** A copy whose finishes can be changed without touching this one's (nail-art images are shared). */
        public HandARParameters duplicate() {
            HandARParameters parameters = new HandARParameters();
            for (int i = 0; i < 5; i++) {
                parameters.nail_finish[i] = nail_finish[i].copy();
                parameters.nail_pbr_finish[i] = nail_pbr_finish[i].copy();
            }
            parameters.nail_art_images = nail_art_images.clone();
            parameters.is_nail_art_image_changed = is_nail_art_image_changed.clone();
            parameters.is_pbr = is_pbr;
            parameters.skin_smooth_intensity = skin_smooth_intensity;
            parameters.skin_smooth_color_intensity = skin_smooth_color_intensity;
            parameters.lookGuid = lookGuid;
            return parameters;
        }
    }
}
