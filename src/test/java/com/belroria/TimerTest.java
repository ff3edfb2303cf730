/*
 * Tests TaskTimer, which calls back a set number of times at a fixed interval for each task type
 * and flags the last call as the end. Each test schedules tasks, advances the main looper by a
 * given time and compares the ticks it recorded as strings.
 */
package com.belroria;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.belroria.EplayerPluginLibary.util.TaskTimer;
import com.belroria.EplayerPluginLibary.util.TimerTaskType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private final List<String> ticks = new ArrayList<>();
    /**
     * Each callback appends the task's code, with " end" added on its final call, so both order
     * and finish show in one list.
     */
    private final TaskTimer timer = new TaskTimer((what, isFinish) -> ticks.add(what + (isFinish ? " end" : "")));

    private void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aTaskTicksItsCountAtItsIntervalThenEnds() {
        // A count of 3 at 1000 ms gives no tick before the first second, then three ticks with the
        // third marked as the end. TIMETASK_LOAD reports as 1001.
        timer.schedule(TimerTaskType.TIMETASK_LOAD, 3, 1000, false);
        advance(999);
        assertEquals(0, ticks.size());
        advance(5000);
        assertEquals(List.of("1001", "1001", "1001 end"), ticks);
    }

    @Test
    public void cancelAndRefreshStopPendingTasks() {
        timer.schedule(TimerTaskType.TIMETASK_LOGIN, 5, 100, false);
        timer.schedule(TimerTaskType.TIMETASK_LOAD, 5, 100, false);
        timer.cancel(TimerTaskType.TIMETASK_LOGIN);
        // Scheduling with the last flag true stops the pending LOAD task, and LOGIN was cancelled
        // by hand, so only this ERROR task (1002) ticks, once, and ends.
        timer.schedule(TimerTaskType.TIMETASK_ERROR, 1, 100, true);
        advance(1000);
        assertEquals(List.of("1002 end"), ticks);
    }

    @Test
    public void guardedSchedulingTakesOneErrorTaskAndNoOthers() {
        // With the guard set, only one task is taken: LOAD never ticks and the second ERROR is
        // refused, which leaves a single "1002 end".
        timer.scheduleGuarded(TimerTaskType.TIMETASK_LOAD, 1, 100, false, true);
        timer.scheduleGuarded(TimerTaskType.TIMETASK_ERROR, 1, 100, false, true);
        timer.scheduleGuarded(TimerTaskType.TIMETASK_ERROR, 1, 100, false, true);
        advance(1000);
        assertEquals(List.of("1002 end"), ticks);
    }
}
