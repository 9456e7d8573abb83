/*
 * Captures a template holder and a name, so ContentPreloader.insertIdSystemTemplate can run later
 * on whatever executor receives this Runnable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

public final class PreloadTask implements Runnable {
   public final TemplateUtil.TemplateHolder template;
   public final String name;

   public static Runnable create(TemplateUtil.TemplateHolder template, String name) {
      return new PreloadTask(template, name);
   }

   public PreloadTask(TemplateUtil.TemplateHolder template, String name) {
      this.template = template;
      this.name = name;
   }

   @Override
   public void run() {
      // The template goes first, then the name; both are fixed at creation.
      ContentPreloader.insertIdSystemTemplate(this.template, this.name);
   }
}
