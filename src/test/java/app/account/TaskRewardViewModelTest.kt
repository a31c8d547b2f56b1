/*
 * Checks how TaskRewardViewModel pages a signed-in user's tasks and what reward figures it
 * reports.
 */
package app.account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TaskRewardViewModelTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun tasksPageByFiveWithTheirRewardAndStartOverAfterTheLastPage() {
        standIn.signIn("tasks@example.com")
        val tasks = TaskRewardViewModel()
        val pages = ArrayList<List<String>>()
        // Each of the four fetches of 0 waits until loading has ended and a list is set, then
        // keeps that list's identifiers.
        repeat(4) {
            tasks.fetchTasks(0)
            waitFor { !tasks.loading && tasks.tasks.value != null }
            pages.add(tasks.tasks.value!!.map { task -> task.identifier })
        }
        // Twelve tasks give pages of 5, 5 and 2, and the fourth fetch starts again at a full first
        // page.
        assertEquals(listOf(5, 5, 2, 5), pages.map { it.size })
        // Across the first three pages no task appears twice.
        assertEquals(12, pages.take(3).flatten().distinct().size)
        // Starting over gives the same tasks, in the same order, as the first page.
        assertEquals(pages[0], pages[3])
        assertEquals(20, tasks.taskCoinPercentage)
        assertEquals(50, tasks.reward!!.counts_reward!!.numbers)
    }
}
