/*
 * Sets the owner's animator frame range from index to progress, or queues a copy of itself in the
 * owner's pending tasks while the owner has no composition.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class FrameRangeTask implements CompositionTask {
    public final AnimatedDrawable owner;
    public final int index;
    public final int progress;

    public FrameRangeTask(AnimatedDrawable owner,int index,int progress){
        this.owner=owner;
        this.index=index;
        this.progress=progress;
    }

    @Override
    public final void run(){
        AnimatedDrawable owner=this.owner;
        // Without a composition yet, queue this task to run once one is set
        if(owner.composition==null){
            owner.pendingTasks.add(new FrameRangeTask(owner,this.index,this.progress));        }
        else{
            // The upper bound is progress + 0.99, so index 10 and progress 20 give a range of 10
            // to 20.99, which stops just short of frame 21.
            owner.animator.setMinAndMaxFrames(this.index,(float)this.progress+0.99f);
        }
    }
}
