/*
 * Base for makeup effect tasks. It owns a GPU filter, a live makeup filter and a MakeupRenderer
 * built from them, and it takes its engine from that renderer. An effect is queued by wrapping the
 * subclass's Callable in a Guava ListenableFutureTask and handing that task to the subclass's
 * post, which decides the thread that runs it.
 */
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GpuFilterBase;

import preview.MakeupCamPreviewDefaults;

import java.util.concurrent.Callable;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractMakeupTask implements FilterSource {
   public final ApplyEffectCtrl engine;
   public final CLMakeupLiveFilter makeupFilter;
   public final MakeupRenderer renderer;
   public final GpuFilterBase filter;

   public AbstractMakeupTask(MakeupCamPreviewDefaults defaults, GpuFilterBase filter, CLMakeupLiveFilter makeupFilter, ApplyEffectCtrl.ApplyParams params, boolean flag) {
      super();
      this.filter = filter;
      this.makeupFilter = makeupFilter;
      // The renderer receives this before engine is assigned, so getEngine returns null while the
      // renderer is being constructed. filter and makeupFilter are already set at that point.
      this.renderer = new MakeupRenderer(this, defaults, makeupFilter, params, flag);
      this.engine = this.renderer.createEngine();
   }

   @Override
   public GpuFilterBase getFilter() {
      return this.filter;
   }

   public ListenableFuture submit(ApplyEffectCtrl.Effect effect) {
      return this.submitAs((Class)null, effect);
   }

   /**
    * The returned future stays pending until whatever post schedules actually runs the task. It
    * then carries the Callable's result or its exception.
    */
   public ListenableFuture submitAs(Class type, ApplyEffectCtrl.Effect effect) {
      com.google.common.util.concurrent.ListenableFutureTask task = com.google.common.util.concurrent.ListenableFutureTask.create(this.createCallable(effect));
      this.post(task);
      return task;
   }

   public abstract Callable createCallable(ApplyEffectCtrl.Effect effect);

   public abstract void post(Runnable task);

   public ApplyEffectCtrl getEngine() {
      return this.engine;
   }

   public CLMakeupLiveFilter getMakeupFilter() {
      return this.makeupFilter;
   }

   public MakeupRenderer getRenderer() {
      return this.renderer;
   }
}
