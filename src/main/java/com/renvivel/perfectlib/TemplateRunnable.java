/*
 * Runnable that captures an IdcContentZipComponent and a TemplateHolder and, when run, passes both
 * to the static SkuTree.IdcContentZipComponent.saveTemplate.
 */
package com.renvivel.perfectlib;

public final class TemplateRunnable implements Runnable {
    public final SkuTree.IdcContentZipComponent                            component;
    /**
     * Held by reference, so any change made to this holder before run() executes is what
     * saveTemplate receives.
     */
    public final com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateHolder template;

    public TemplateRunnable(SkuTree.IdcContentZipComponent idcContentZipComponent, com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateHolder template) {
        this.component = idcContentZipComponent;
        this.template = template;
    }

    public static Runnable create(SkuTree.IdcContentZipComponent idcContentZipComponent, com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateHolder template) {
        return new TemplateRunnable(idcContentZipComponent, template);
    }

    @Override
    public void run() {
        SkuTree.IdcContentZipComponent.saveTemplate(this.component, this.template);
    }
}
