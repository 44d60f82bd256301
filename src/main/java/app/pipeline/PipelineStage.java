/*
 * An empty marker interface with no methods.
 */
package app.pipeline;

public interface PipelineStage {
}
