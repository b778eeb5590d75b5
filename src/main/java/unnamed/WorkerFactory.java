/*
 * Contract for making a Worker, its kind chosen by one boolean.
 */
package unnamed;

import androidx.work.Worker;

public interface WorkerFactory
{
    Worker createWorker(boolean flag);
}
